/*
 * Receives mouse events from the collection tree. mouseClicked finds the row under the pointer
 * through CollectionTreePanel.getTree, and the other callbacks take no action.
 */
package com.tf.clipartx;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
  * Listens to mouse-events on the collection tree.
  */
class TreeMouseListener implements MouseListener {

    private final CollectionTreePanel tree;

    /**
     * Constructed only through the package constructor that takes CollectionTreeAccessTag.
     */
    private TreeMouseListener(CollectionTreePanel tree){
        this.tree = tree;
    }
    
    public void mouseClicked(MouseEvent me) {
        
        
        // getRowForLocation returns -1 when the point lies outside every row.
        int row = CollectionTreePanel.getTree(tree).getRowForLocation(me.getX(), me.getY() );
        CollectionTreePanel.getTree(tree).getPathForLocation(me.getX(), me.getY()) ;
        
        if(row != -1 && me.getClickCount()==1){
        }
    }
    
    public void mousePressed(MouseEvent me) {
    
    }
    
    public void mouseReleased(MouseEvent me) {
    
    }
    
    public void mouseEntered(MouseEvent me) {
    
    }
    
    public void mouseExited(MouseEvent me) {
    
    }

    /**
     * The tag argument is never read; it only gives this constructor a signature distinct from the
     * private one.
     */
    TreeMouseListener(CollectionTreePanel tree, CollectionTreeAccessTag tag) {
        this(tree);
    }
    
}
