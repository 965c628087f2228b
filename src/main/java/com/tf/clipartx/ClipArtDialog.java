/*
 * Builds the clip art window and passes its events on to registered ClipArtListener objects. A
 * source toolbar sits on top and a result count bar at the bottom. Between them, a split pane
 * holds a two-tab task pane on the left, with the collection tree and the search form, and one
 * shared item list on the right. The tree and search panels both get that same ClipArtListPanel,
 * and selecting an office item in it calls fireImageSelected on this dialog. The toolbar and the
 * task pane stay in step through a shared string dispatcher keyed by the tab ids.
 */
package com.tf.clipartx;

import java.awt.Frame;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The user interface for browsing and selecting Clip Art.
 */
public class ClipArtDialog extends javax.swing.JDialog {
    /**
     * The frame passed in, or the dialog's own owner when that frame is null.
     */
    private Frame owner;
    /**
     * Set from pickerMode, not from the modal argument, which only goes to the JDialog
     * constructor.
     */
    private boolean modal = false;
    /**
     * ClipArtListener objects in the order they were added; the Vector starts with room for 5 and
     * grows by 5. A listener added twice is called twice, and removeListener removes only its
     * first occurrence.
     */
    private Vector listeners;
    
    /**
     * These ids must equal the strings SourceToolBar fires, "search" and "list", because the task
     * pane selects the tab whose id equals the received string.
     */
    private static final String SEARCH_TAB_ID = "search";
    private static final String LIST_TAB_ID = "list";
    
    private com.tf.common.control.taskpane.TaskPaneItem listTab;
    private javax.swing.JPanel listPanel;
    private com.tf.common.control.taskpane.TaskPaneItem searchTab;
    private javax.swing.JPanel searchPanel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JToolBar sourceToolBar;

    public ClipArtDialog( java.awt.Frame frame, boolean modal, com.tf.xcom.clipart.event.ClipArtListener listener, boolean pickerMode ){
        super( frame, modal );
        try {
            if( frame != null )
                owner = frame;
            else
                owner = (Frame) this.getOwner();
            this.modal = pickerMode;
            listeners = new Vector( 5, 5 );
        } catch( Throwable t ) {
            t.printStackTrace();
        }
        this.buildLayout();
        // Closing disposes the dialog, so windowClosed fires and a run of main can end.
        this.setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE );
        this.addWindowListener( new ClipArtWindowListener( this, null ) );
        this.addListener( listener );
    }

    /**
     * Order matters: the toolbar is built first so it is already registered with the string
     * dispatcher when the task pane makes its first selection, and the item list comes next
     * because the tree and search panels both need it.
     */
    private void buildLayout(){
        // set up the default ui
        this.setTitle( ClipArtStrings.TITLE );
        
        // toolbars
        this.sourceToolBar = new SourceToolBar( this );
        
        // content panel
        ClipArtListPanel itemsPanel = new ClipArtListPanel( this );

        SelectableTaskPane taskPane = new SelectableTaskPane( this );
        taskPane.setCollapsible (false);

        // The search panel below also gets this tree panel. The cast is valid because listPanel
        // was just created as a CollectionTreePanel, and the search reads the office categories
        // through it.
        this.listPanel = new CollectionTreePanel( itemsPanel );
        this.listTab = new com.tf.common.control.taskpane.TaskPaneItem();
        this.listTab.setText( ClipArtStrings.LIST_LABEL );
        this.listTab.setId( LIST_TAB_ID );
        taskPane.addItem( listTab, listPanel );

        this.searchPanel = new SearchPanel( itemsPanel, (CollectionTreePanel)listPanel );
        this.searchTab = new com.tf.common.control.taskpane.TaskPaneItem();
        this.searchTab.setText( ClipArtStrings.SEARCH_LABEL );
        this.searchTab.setId( SEARCH_TAB_ID );
        taskPane.addItem( searchTab, searchPanel );
        
        // Fires "list" on the shared dispatcher, which the toolbar built above answers by
        // selecting its list button, so both start on the list view.
        taskPane.setSelected( LIST_TAB_ID );
        
        JSplitPane splitPane = new javax.swing.JSplitPane();
        // The later call wins, so the divider ends 200 pixels from the left, giving the task pane
        // that starting width.
        splitPane.setDividerLocation( 1 );
        splitPane.setDividerSize( 5 );
        splitPane.setDividerLocation( 200 );
        splitPane.setLeftComponent( taskPane );
        splitPane.setRightComponent( itemsPanel );

        // status panel
        footerPanel = new ResultCountPanel( this );

        // default ui
        JPanel content = new javax.swing.JPanel();
        content.setLayout( new java.awt.BorderLayout() );
        content.add( this.sourceToolBar, java.awt.BorderLayout.NORTH );
        content.add( splitPane, java.awt.BorderLayout.CENTER );
        content.add( this.footerPanel, java.awt.BorderLayout.SOUTH );
        getContentPane().add( content );
    }

    //
    // event handling
    //
    public void addListener( com.tf.xcom.clipart.event.ClipArtListener listener ){
        listeners.addElement( listener );
    }
    public void removeListener( com.tf.xcom.clipart.event.ClipArtListener listener ){
        listeners.removeElement( listener );
    }
    /**
     * Builds one event and calls each listener in registration order on the calling thread. The
     * other fire methods repeat this loop with an event built from the dialog alone.
     */
    public void fireImageSelected( byte[] bytes, int imageType, String name ){
        com.tf.xcom.clipart.event.ClipArtEvent ev =
                new com.tf.xcom.clipart.event.ClipArtEvent( this, bytes, imageType, name );
        for( int i = 0; i < listeners.size(); i++ )
            ((com.tf.xcom.clipart.event.ClipArtListener)listeners.elementAt( i )).imageSelected( ev );
    }
    public void fireCollectionChanged(){
        com.tf.xcom.clipart.event.ClipArtEvent ev =
                new com.tf.xcom.clipart.event.ClipArtEvent( this );
        for( int i = 0; i < listeners.size(); i++ )
            ((com.tf.xcom.clipart.event.ClipArtListener)listeners.elementAt( i )).collectionChanged( ev );
    }
    public void fireSelectionCleared(){
        com.tf.xcom.clipart.event.ClipArtEvent ev =
                new com.tf.xcom.clipart.event.ClipArtEvent( this );
        for( int i = 0; i < listeners.size(); i++ )
            ((com.tf.xcom.clipart.event.ClipArtListener)listeners.elementAt( i )).selectionCleared( ev );
    }
    public void fireRefresh(){
        com.tf.xcom.clipart.event.ClipArtEvent ev =
                new com.tf.xcom.clipart.event.ClipArtEvent( this );
        for( int i = 0; i < listeners.size(); i++ )
            ((com.tf.xcom.clipart.event.ClipArtListener)listeners.elementAt( i )).refresh( ev );
    }
    public void fireClosed(){
        com.tf.xcom.clipart.event.ClipArtEvent ev =
                new com.tf.xcom.clipart.event.ClipArtEvent( this );
        for( int i = 0; i < listeners.size(); i++ )
            ((com.tf.xcom.clipart.event.ClipArtListener)listeners.elementAt( i )).closed( ev );
    }


    
    
    /**
     * Runs the dialog on its own. UI defaults are initialized first, then the dialog opens with a
     * ClipArtEventLogger listener and pickerMode true. The null owner is Swing's shared owner frame,
     * which goes away with the dialog, so the run ends when the dialog is closed.
     */
    public static void main( String[] args ){
        com.tf.common.swing.TFUIManager.initialize();

        ClipArtDialog dialog =
                new ClipArtDialog( null, false, new ClipArtEventLogger(), true );
        dialog.setSize( 600, 400 );
        dialog.show();
    }

}
