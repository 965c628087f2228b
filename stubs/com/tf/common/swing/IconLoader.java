/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.swing;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Loads icons from the class path; paths have no leading '/'. */
public class IconLoader {

    /** The icon at path, or null when there is none. */
    public static Icon getIcon(String path, Class cls) {
        URL url = cls.getClassLoader().getResource(path);
        return url == null ? null : new ImageIcon(url);
    }

    /**
     * Cuts one image file, a row of size-wide states (normal, rollover, disabled), into its icons.
     */
    public static Icon[] loadIcons(String path, int size, Class cls) {
        URL url = cls.getClassLoader().getResource(path);
        if (url == null) {
            throw new IllegalArgumentException(path + " not found");
        }
        try {
            BufferedImage strip = ImageIO.read(url);
            Icon[] icons = new Icon[strip.getWidth() / size];
            for (int i = 0; i < icons.length; i++) {
                icons[i] = new ImageIcon(strip.getSubimage(i * size, 0, size, Math.min(size, strip.getHeight())));
            }
            return icons;
        } catch (IOException e) {
            throw new IllegalArgumentException(path + " can't be read", e);
        }
    }
}
