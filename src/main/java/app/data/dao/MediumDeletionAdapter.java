/*
 * Room adapter that deletes one Medium row by id: bind copies the entity's id into the single
 * placeholder of the DELETE query.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbetec.gallery_ios.domain.model.Medium;

public final class MediumDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   public MediumDeletionAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      Long id = ((Medium) entity).id;
      // A null id binds SQL NULL, and `id = NULL` matches no row, so nothing is deleted.
      if (id == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, id);
      }

   }

   @Override
   public String createQuery() {
      return "DELETE FROM `media` WHERE `id` = ?";
   }
}
