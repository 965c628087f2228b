/*
 * Draws each collection tree node with the default label, colours and selection look, then puts
 * the same folder icon on every node, leaf or not.
 */
package com.tf.clipartx;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import com.tf.common.swing.IconLoader;

class CollectionTreeCellRenderer extends DefaultTreeCellRenderer {
        private final CollectionTreePanel owner;

        /**
         * Private, so outside code must use the package-visible constructor that takes a
         * CollectionTreeAccessTag; CollectionTreePanel passes null for the tag.
         */
        private CollectionTreeCellRenderer( CollectionTreePanel owner ){
            this.owner = owner;
        }

        public Component getTreeCellRendererComponent(
                JTree tree,
                Object value,
                boolean sel,
                boolean expanded,
                boolean leaf,
                int row,
                boolean hasFocus ){
            // do the default behavior
            super.getTreeCellRendererComponent(
                    tree, value, sel, expanded, leaf, row, hasFocus );
            
            // select an icon
            tree.getModel().getRoot();
            // Set after the super call, which has already picked the default leaf or folder icon,
            // so this icon replaces it for every row.
            setIcon( IconLoader.getIcon( "com/tf/clipartx/images/clipart_folder.gif", CollectionTreePanel.class ) );
            return this;
        }

        CollectionTreeCellRenderer( CollectionTreePanel owner, CollectionTreeAccessTag tag ){
            this( owner );
        }
    }
