/*
 * Wraps one ClipArtItem in a panel holding a single centred label, so that a TaskItemList can draw
 * the item and later hand it back through getItem.
 */
package com.tf.clipartx.viewer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import com.tf.clipartx.ClipArtItem;

/**
 * Shows one clip art item: its image, when it has one, above its name.
 */
public class ClipartItemPanel extends javax.swing.JPanel {
    private final ClipArtItem item;

    public ClipartItemPanel( ClipArtItem item ){
        this.item = item;
        this.setLayout( new java.awt.BorderLayout() );
        JLabel label = new JLabel( item.getName(), JLabel.CENTER );
        // An item without an image shows only its name.
        if( item.getImage() != null )
            label.setIcon( new ImageIcon( item.getImage() ) );
        // With the text below and centred, a label with an icon reads as a captioned thumbnail.
        label.setVerticalTextPosition( JLabel.BOTTOM );
        label.setHorizontalTextPosition( JLabel.CENTER );
        this.add( label, java.awt.BorderLayout.CENTER );
    }

    public ClipArtItem getItem(){
        return item;
    }
}
