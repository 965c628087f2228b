package com.tf.clipartx;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
  * Listens to selection events occur on the item-tree
  */
class TreeSelectionHandler implements TreeSelectionListener {
    
    private final CollectionTreePanel tree;
    private TreeSelectionHandler(CollectionTreePanel tree){
        this.tree = tree;
    }

    public void valueChanged(TreeSelectionEvent tse) {
        
        // child category node
        TreePath path = CollectionTreePanel.getTree(tree).getSelectionPath();
        // The path is null when the selection is cleared.
        if(path != null){
            // Items of a category are collected on demand when the category is selected.
            DefaultMutableTreeNode mutNode = 
                (DefaultMutableTreeNode)path.getLastPathComponent();
                // Category nodes are direct children of the officeNode
                if(mutNode.getParent()==CollectionTreePanel.getOfficeNode(tree)){
                    ClipArtCategory cat = (ClipArtCategory)mutNode.getUserObject();
                    // Items are collected again each time the category is selected.
                    ClipArtItem[] array = CollectionTreePanel.getImages(tree, cat);
                    CollectionTreePanel.getListPanel(tree).showItems(array);
                }
        }
    }

    TreeSelectionHandler(CollectionTreePanel tree, CollectionTreeAccessTag tag) {
        this(tree);
    }
    
}
