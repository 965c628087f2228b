/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.control.taskpane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Pages, one shown at a time, each headed by its item's text. Nothing is shown until the first
 * setSelected. A collapsible pane hides and shows a page's body when its heading is clicked.
 */
public class TaskPane extends JPanel {
    private final CardLayout cards = new CardLayout();
    private boolean collapsible = true;
    private String selected;

    public TaskPane(Container owner) {
        setLayout(cards);
        add(new JPanel(), "");
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void addItem(TaskPaneItem item, final JPanel body) {
        JPanel page = new JPanel(new BorderLayout());
        JLabel heading = new JLabel(item.getText());
        heading.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (collapsible) {
                    body.setVisible(!body.isVisible());
                }
            }
        });
        page.add(heading, BorderLayout.NORTH);
        page.add(body, BorderLayout.CENTER);
        add(page, item.getId());
    }

    public void setSelected(String id) {
        selected = id;
        cards.show(this, id);
    }

    public String getSelected() {
        return selected;
    }
}
