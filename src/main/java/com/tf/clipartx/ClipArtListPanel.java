/*
 * Shows clip art items as a scrolling list of item panels and reports what the user picks.
 * showItems replaces the whole list and sends the new count through the shared IntEventDispatcher,
 * which the status bar listens to. Selecting an office item loads its data through ClipArtLoader
 * and passes the bytes, type and entry name to the owning dialog's fireImageSelected.
 */
package com.tf.clipartx;

import com.tf.clipartx.viewer.ClipartItemPanel;
import com.tf.clipartx.viewer.TaskItemList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.tf.clipartx.event.IntEventDispatcher;

/**
 * User interface for browser clip art images that match the selected filter critera.
 */
public class ClipArtListPanel extends com.tf.common.control.TFPanel
    implements ListSelectionListener
{
    private TaskItemList list;
    private ClipArtDialog owner;

    /**
     * Registers for selection events before filling the list; the initial empty set fires no count
     * event.
     */
    public ClipArtListPanel( ClipArtDialog owner ){
        this.owner = owner;
        this.buildLayout();
        this.addListeners();
        this.setItems( new ClipArtItem[0] );
    }
    
    private void buildLayout(){
        this.setBackground( java.awt.Color.WHITE );
        this.setLayout( new java.awt.BorderLayout() );
        this.setOpaque( false );
        this.list = new TaskItemList();
        JScrollPane scrollPane = new JScrollPane( list );
        scrollPane.setBorder( BorderFactory.createEmptyBorder( 2, 2, 2, 2 ) );
        this.add( scrollPane, java.awt.BorderLayout.CENTER );
    }
    
    private void addListeners(){
        this.list.addListSelectionListener( this );
    }
    
    //
    // image display
    //
    
    private void setItems( ClipArtItem[] items ){
        // The list holds one ClipartItemPanel per item, not the items themselves, so readers
        // unwrap them with getItem.
        List clipList = new ArrayList();
        for( int i = 0; i < items.length; i++ )
            clipList.add( new ClipartItemPanel( items[i] ) );
        this.list.setItems( clipList );
    }

    /**
     * Appends to the end of the current list and, unlike showItems, fires no count event. The cast
     * assumes the list model is a DefaultListModel, as clearItems does too.
     */
    public void addItem( ClipArtItem item ){
        ClipartItemPanel pan = new ClipartItemPanel( item );
        ((javax.swing.DefaultListModel)this.list.getModel()).addElement( pan );
    }

    public void showItems( ClipArtItem[] items ){
        // Clearing first makes the list hold exactly the given items. The count fired is
        // items.length, so twelve items send 12 and an empty array sends 0.
        this.clearItems();
        this.setItems( items );
        IntEventDispatcher.getInstance().fireEvent( items.length );
    }
    
    public void clearItems(){
        javax.swing.DefaultListModel dataModel = (javax.swing.DefaultListModel)this.list.getModel();
        dataModel.clear();
    }

    //
    // event handling
    //

    public void valueChanged(ListSelectionEvent e){
        // Skips intermediate events while a selection is still moving, so data loads once per
        // settled selection.
        if (e.getValueIsAdjusting() == false) {
            ClipartItemPanel item = (ClipartItemPanel)list.getSelectedValue();
            if( item != null ){
                // Only KIND_OFFICE items load data. A cleared selection, null here, does nothing.
                if( item.getItem().getId() == ClipArtItem.KIND_OFFICE ){
                    if (com.tf.common.debug.Debug.DEBUG)
                        System.out.println("office image selected = " + item.getItem());

                    String name = item.getItem().getName();

                    // For items built by CollectionTreePanel the name is a path ending in a
                    // three-digit index and .wmf, such as .../007.wmf. All three loader calls take
                    // that same name.
                    byte[] bytes = ClipArtLoader.loadData(name);
                    String entryName = ClipArtLoader.getEntryName(name);
                    int imageType = ClipArtLoader.getImageType(name);

                    owner.fireImageSelected(bytes, imageType, entryName);
                }
            }
        }
    }    
    

}
