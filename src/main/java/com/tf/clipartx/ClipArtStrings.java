/*
 * Holds icon resource paths and localized clip-art labels. Each label constant is read from the
 * TFClipArtResource bundle during class initialization. getString goes through getResources, which
 * loads the bundle once, on first use, for the locale from LocaleUtil.
 */
package com.tf.clipartx;

import com.tf.common.i18n.LocaleUtil;
import com.tf.common.util.Resources;

public class ClipArtStrings {
  
  public static final String FOLDER_ICON = "com/tf/clipartx/images/clipart_folder.gif";
  public static final String FOLDER_OPEN_ICON = "com/tf/clipartx/images/clipart_folder+.gif";
  
  public static final String FOLDER_CLOSED_ICON = "com/tf/clipartx/images/clipart_folder-.gif";
  /**
   * The default and generic icons are aliases of the plain folder icon.
   */
  public static final String DEFAULT_FOLDER_ICON = FOLDER_ICON;
  public static final String DEFAULT_ICON = FOLDER_ICON;
  
  /**
   * Values are fixed when the class initializes, so a later locale change does not alter these
   * labels.
   */
  public static final String TITLE = getString("clipart.title");
  public static final String LIST_LABEL = getString("clipart.list");
  public static final String SEARCH_LABEL = getString("clipart.search");
  
  public static final String MY_COLLECTIONS = getString("clipart.list.myCollections");
  public static final String MY_COLLECTIONS_TFO = getString("clipart.list.myCollections.tfo");
  public static final String MY_COLLECTIONS_FLICKR = getString("clipart.list.myCollections.flickr");
  public static final String OFFICE_COLLECTIONS = getString("clipart.list.officeCollections");
  public static final String WEB_COLLECTIONS = getString("clipart.list.webCollections");
  public static final String WEB_COLLECTIONS_TFO = getString("clipart.list.webCollections.tfo");
  public static final String WEB_COLLECTIONS_FLICKR = getString("clipart.list.webCollections.flickr");
  public static final String OFFICE_CATEGORIES = getString("clipart.list.officeCollections.categorys");
  public static final String OFFICE_CATEGORY_COUNT = getString("clipart.list.officeCollections.categoryCount");
  public static final String OFFICE_CATEGORY_NAMES = getString("clipart.list.officeCollections.categoryNames");
  
  public static final String SEARCH_BUTTON = getString("clipart.toolbar.button.search");
  public static final String LIST_BUTTON = getString("clipart.toolbar.button.list");

  public static final String STATUS_ITEMS = getString("clipart.statusbar.items");
  
  // Utilities
  private static Resources resources;
  /**
   * The constants above call this during class initialization, before the field declaration is
   * reached. The field has no initializer, so the bundle they loaded is kept instead of being
   * reset to null.
   */
  public static final Resources getResources() {
      if (resources == null) {
          resources =
              Resources.getBundle("com.tf.clipartx.resources.TFClipArtResource",
                  LocaleUtil.getLocale(),
                  ClipArtStrings.class.getClassLoader());
      }
      return resources;
  }
  
  public static final String getString(String key) {
      return getResources().getString(key);
  }
}
