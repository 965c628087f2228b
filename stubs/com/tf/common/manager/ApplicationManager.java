/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.manager;

public class ApplicationManager {
    private static final ApplicationManager INSTANCE = new ApplicationManager();

    public static ApplicationManager getInstance() {
        return INSTANCE;
    }

    /** The program's home folder: the working folder it was started in. */
    public String getHomeDirectory() {
        return System.getProperty("user.dir");
    }
}
