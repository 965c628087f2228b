/* Stand-in for the shared com.tf.common library, which can't be had: the members this project calls. */
package com.tf.common.abs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.tf.common.util.Resources;

/**
 * A panel built from a .ui view file on the class path. Each line that is not blank or a '#'
 * comment names one component, laid out top to bottom: "kind id [textKey] [selected]", where kind
 * is label, button, checkbox or textfield, and textKey is looked up in the Resources.
 */
public class AbstractUIPanel extends JPanel {
    private final Map<String, Component> components = new HashMap<>();

    public void loadUI(String path, Resources resources) {
        InputStream in = getClass().getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalArgumentException(path + " not found");
        }
        JPanel rows = new JPanel(new GridLayout(0, 1));
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.trim().split("\\s+");
                if (f[0].isEmpty() || f[0].startsWith("#")) {
                    continue;
                }
                String text = f.length > 2 ? resources.getString(f[2]) : "";
                Component c;
                if (f[0].equals("label")) {
                    c = new JLabel(text);
                } else if (f[0].equals("button")) {
                    c = new JButton(text);
                } else if (f[0].equals("checkbox")) {
                    c = new JCheckBox(text, f.length > 3 && f[3].equals("selected"));
                } else if (f[0].equals("textfield")) {
                    c = new JTextField(text);
                } else {
                    throw new IllegalArgumentException(path + ": unknown kind " + f[0]);
                }
                c.setName(f[1]);
                components.put(f[1], c);
                rows.add(c);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(path + " can't be read", e);
        }
        setLayout(new BorderLayout());
        add(rows, BorderLayout.NORTH);
    }

    public Component findComponent(String id) {
        return components.get(id);
    }
}
