/*
 * Offers Search and List toggle buttons and keeps them in step with the task pane through the
 * shared StringEventDispatcher. A click fires "search" or "list" and the task pane selects the tab
 * with that id. Any such event from elsewhere selects the matching button here.
 */
package com.tf.clipartx;

import com.tf.common.control.TFToggleButton;
import com.tf.common.control.TFToolBar;
import com.tf.common.swing.IconLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

import com.tf.clipartx.event.StringEventDispatcher;
import com.tf.clipartx.event.StringEventListener;

/**
 * The user interface toolbar that has the search and list buttons.
 */
class SourceToolBar extends TFToolBar
    implements ActionListener,
    StringEventListener
{
    private TFToggleButton searchButton;
    private TFToggleButton listButton;
    private TFToggleButton extraButton;
    private final ClipArtDialog owner;
    
    public SourceToolBar( ClipArtDialog owner ) {
        this.owner = owner;
        this.initComponents();
    }
    
    private void initComponents(){
        // panel stuff
        setFloatable( false );
        
        // buttons
        Icon searchIcon = IconLoader.getIcon( "com/tf/clipartx/images/clipart_folder.gif", SourceToolBar.class );
        Icon listIcon = IconLoader.getIcon( "com/tf/clipartx/images/clipart_folder.gif", SourceToolBar.class );

        this.searchButton = new TFToggleButton();
        this.searchButton.setText( ClipArtStrings.SEARCH_BUTTON );
        this.searchButton.setIcon( searchIcon );
        this.searchButton.addActionListener( this );
        // Not focusable, so clicking a button leaves keyboard focus where it was.
        this.searchButton.setFocusable (false);

        this.listButton = new TFToggleButton();
        this.listButton.setText( ClipArtStrings.LIST_BUTTON );
        this.listButton.setIcon( listIcon );
        this.listButton.addActionListener( this );
        this.listButton.setFocusable (false);
        
        // The group keeps at most one of the two buttons selected, so selecting one clears the
        // other.
        javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
        group.add( this.searchButton );
        group.add( this.listButton );
        
        StringEventDispatcher.getInstance().addListener( this );

        this.add( this.searchButton );
        this.add( this.listButton );
    }

    
    //
    // event handling
    //
    
    public void actionPerformed( ActionEvent ev ){
        // Only the two buttons have this listener, so any other source is the list button.
        if( ev.getSource() == this.searchButton )
            StringEventDispatcher.getInstance().fireEvent( "search" );
        else
            StringEventDispatcher.getInstance().fireEvent( "list" );
    }

    /**
     * Any id other than "search" selects the list button. Nothing is fired here, so answering an
     * event does not start another round.
     */
    public void onStringEvent( String eventId ){
        if( eventId.equals( "search" ) )
            this.searchButton.setSelected( true );
        else
            this.listButton.setSelected( true );
    }
    
}
