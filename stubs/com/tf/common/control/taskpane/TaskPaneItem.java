/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.control.taskpane;

/** The heading and id of one page of a TaskPane. */
public class TaskPaneItem {
    private String text;
    private String id;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
