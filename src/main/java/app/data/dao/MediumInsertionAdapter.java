/*
 * Room adapter that writes a Medium into the media table with INSERT OR REPLACE. bind copies
 * sixteen fields into the query's placeholders in the same order as the column list, so the order
 * in bind and in createQuery must stay in step when either changes. A row that clashes with an
 * existing one on the primary key or a unique constraint replaces that row rather than failing the
 * insert.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Medium;

public final class MediumInsertionAdapter extends EntityInsertionAdapter {
   public MediumInsertionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      Medium medium = (Medium) entity;
      Long id = medium.id;
      // Reference-typed fields are checked and bound as SQL NULL when null; the primitive fields
      // further down are bound directly.
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

      String fileName = medium.fileName;
      if (fileName == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, fileName);
      }

      String fullPath = medium.fullPath;
      if (fullPath == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, fullPath);
      }

      String parentPath = medium.parentPath;
      if (parentPath == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, parentPath);
      }

      statement.bindLong(5, medium.lastModified);
      statement.bindLong(6, medium.dateTaken);
      statement.bindLong(7, medium.size);
      // type and videoDuration are widened to long because bindLong is the only integer binder.
      statement.bindLong(8, (long)medium.type);
      statement.bindLong(9, (long)medium.videoDuration);
      // Booleans are stored as integers: true becomes 1 and false becomes 0.
      statement.bindLong(10, medium.isFavorite ? 1L : 0L);
      statement.bindLong(11, medium.isFolderInApp ? 1L : 0L);
      statement.bindLong(12, medium.deletedTs);
      statement.bindLong(13, medium.mediaStoreId);
      statement.bindDouble(14, (double)medium.latLocation);
      statement.bindDouble(15, (double)medium.longLocation);
      String createFolderPath = medium.createFolderPath;
      if (createFolderPath == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, createFolderPath);
      }

   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `media` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`is_folderInApp`,`deleted_ts`,`media_store_id`,`lat_location`,`long_location`,`create_folder_path`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
