/*
 * Declares the app's Room database at schema version 1 with ten entity tables. Room generates the
 * implementation, and each abstract getter returns one DAO.
 */
package com.lanbetec.gallery_ios.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.dao.DirectoryDao
import app.data.dao.FavoriteDao
import app.data.dao.FolderInAppDao
import app.data.dao.HistoryDao
import app.data.dao.DateTakenDao
import app.data.dao.MediumBasicDao
import app.data.dao.MediumDao
import app.data.dao.SearchDao
import app.model.DateTaken
import app.model.Favorite
import app.model.FolderInApp
import app.model.Gallery
import app.model.History
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * Adding, removing or changing an entity here changes the schema. On devices that already hold a
 * database, that requires a version increase and a migration.
 */
@Database(entities = [Directory::class, Gallery::class, Favorite::class, Medium::class, History::class, Search::class, SearchColor::class, Memories::class, FolderInApp::class, DateTaken::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun directoryDao(): DirectoryDao

    abstract fun favoriteDao(): FavoriteDao

    /**
     * Returns the DateTakenDao.
     */
    abstract fun listEntityDao(): DateTakenDao

    abstract fun mediumDao(): MediumDao

    abstract fun mediumBasicDao(): MediumBasicDao

    abstract fun historyDao(): HistoryDao

    abstract fun searchDao(): SearchDao

    abstract fun folderInAppDao(): FolderInAppDao
}
