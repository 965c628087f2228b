/*
 * A JList whose entries are ClipartItemPanel components themselves: setItems refills the
 * DefaultListModel, and the renderer hands back each stored panel as its own cell.
 */
package com.tf.clipartx.viewer;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list of ClipartItemPanel, each drawn as itself.
 */
public class TaskItemList extends JList {

    public TaskItemList(){
        super( new DefaultListModel() );
        // The renderer returns the stored panel, only recoloured to the list's selection or normal
        // background; a value that is not a ClipartItemPanel throws ClassCastException here.
        this.setCellRenderer( new ListCellRenderer(){
            public Component getListCellRendererComponent( JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus ){
                ClipartItemPanel panel = (ClipartItemPanel)value;
                panel.setBackground( isSelected ? list.getSelectionBackground() : list.getBackground() );
                return panel;
            }
        });
    }

    /**
     * Replaces the list's contents with the given ClipartItemPanel objects.
     */
    public void setItems( List items ){
        // The cast relies on the DefaultListModel set in the constructor. Clearing first means an
        // empty list leaves the view with no items.
        DefaultListModel model = (DefaultListModel)this.getModel();
        model.clear();
        for( int i = 0; i < items.size(); i++ )
            model.addElement( items.get( i ) );
    }
}
