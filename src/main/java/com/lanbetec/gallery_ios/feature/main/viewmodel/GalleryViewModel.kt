/*
 * A ViewModel that holds only the medium DAO; reading mediumBasicDao before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.lanbetec.gallery_ios.feature.main.viewmodel

import androidx.lifecycle.ViewModel
import app.data.dao.MediumBasicDao

/**
 * The Hilt view model the view-model component builds; mediumBasicDao is assigned right after
 * construction.
 */
class GalleryViewModel : ViewModel() {
    lateinit var mediumBasicDao: MediumBasicDao
}
