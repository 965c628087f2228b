/*
 * Shows the number of listed items: the count, a space, then ClipArtStrings.STATUS_ITEMS. It
 * updates on each number sent through the shared IntEventDispatcher.
 */
package com.tf.clipartx;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import com.tf.clipartx.event.IntEventDispatcher;
import com.tf.clipartx.event.IntEventListener;

/**
 * The status bar panel that lists the number of items currently being displayed.
 */
class ResultCountPanel extends javax.swing.JPanel
    implements IntEventListener
{
    private JLabel countLabel;
    private String suffix;
    private final ClipArtDialog owner;
    
    public ResultCountPanel( ClipArtDialog owner ){
        this.owner = owner;
        this.buildLayout();
        suffix = new StringBuffer().append( " " ).append( ClipArtStrings.STATUS_ITEMS ).toString();
        // The label and the suffix must exist before this first call. The label shows 0 until
        // ClipArtListPanel.showItems fires its first count.
        this.onIntEvent (0);
        IntEventDispatcher.getInstance().addListener( this );
    }
    
    private void buildLayout(){
        this.setLayout( new java.awt.BorderLayout() );
        this.setBorder( BorderFactory.createEmptyBorder( 1, 2, 2, 2 ) );
        this.countLabel = new javax.swing.JLabel();
        this.add( this.countLabel, java.awt.BorderLayout.WEST );
    }
    
    public void onIntEvent( int num ){
        String text = new StringBuffer().append( num ).append( suffix ).toString();
        countLabel.setText( text );
    }
    
}
