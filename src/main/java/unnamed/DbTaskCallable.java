/*
 * Packs one of two deferred tasks into a no-argument function, chosen by the variant byte that
 * each constructor sets. Variant 0 builds an embedded view holder from the stored context,
 * content, parent, state registry, number and view, then returns its layout node. Variant 1
 * upserts or deletes one row of the custom table inside a transaction and carries over any null
 * field from the stored row. It then renames matching favorite and history rows, refreshes every
 * playlist and notifies observers.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DbTaskCallable implements NoArgFunction {
   public final byte variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final int number;
   public final Object fifth;

   /**
    * Variant 0 constructor; the view kept in fifth is later cast to ComposeOwner, so it must
    * implement that type.
    */
   public DbTaskCallable(Context first, Invokable second, CompositionParent third, StateRegistry fourth, int number, View fifth) {
      super();
      this.variant = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.number = number;
      this.fifth = fifth;
   }

   /**
    * Variant 1 constructor; number is the entry kind, second the key, third the new name, and the
    * two Booleans are the hidden and locked flags, where null keeps the stored value.
    */
   public DbTaskCallable(PageDatabase first, int number, String second, String third, Boolean fourth, Boolean fifth) {
      super();
      this.variant = 1;
      this.first = first;
      this.number = number;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            return new EmbeddedViewHolder((Context)this.first, (Invokable)this.second, (CompositionParent)this.third, (StateRegistry)this.fourth, this.number, (ComposeOwner)((View)this.fifth)).getLayoutNode();
         default: {
            PageDatabase pageDatabase = (PageDatabase)this.first;
            int kind = this.number;
            String key = (String)this.second;
            String name = (String)this.third;
            Boolean hidden = (Boolean)this.fourth;
            Boolean locked = (Boolean)this.fifth;
            SQLiteDatabase database = pageDatabase.openDatabase();
            // Wraps the read, the write, the renames and the playlist refreshes in one
            // transaction; endTransaction in the finally block rolls all of them back if any step
            // throws.
            database.beginTransactionNonExclusive();
            try {
               Triple existing;
               // Reads the current row for this kind and key; existing stays null when no such row
               // exists.
               try (Cursor cursor = database.rawQuery("SELECT name,hidden,locked FROM custom WHERE kind=? AND key=?",
                       new String[]{String.valueOf(kind), key})) {
                  existing = cursor.moveToFirst()
                          ? new Triple(cursor.getString(0), cursor.getInt(1), cursor.getInt(2))
                          : null;
               }
               // Values left as null fall back to the stored entry
               ContentValues values = new ContentValues(5);
               values.put("kind", Integer.valueOf(kind));
               values.put("key", key);
               // A null name falls back to the stored name, or stays null when there is no stored
               // row.
               values.put("name", name == null ? existing != null ? (String)existing.getFirst() : null : name);
               // Each flag resolves in order: the given Boolean, then the stored value, then 0.
               // E.g. hidden null with a stored 1 keeps 1, and with no row gives 0.
               int hiddenValue;
               if (hidden != null) {
                  hiddenValue = hidden ? 1 : 0;
               } else if (existing != null) {
                  hiddenValue = ((Number)existing.getSecond()).intValue();
               } else {
                  hiddenValue = 0;
               }
               values.put("hidden", Integer.valueOf(hiddenValue));
               int lockedValue;
               if (locked != null) {
                  lockedValue = locked ? 1 : 0;
               } else if (existing != null) {
                  lockedValue = ((Number)existing.getThird()).intValue();
               } else {
                  lockedValue = 0;
               }
               values.put("locked", Integer.valueOf(lockedValue));
               Integer storedHidden;
               Integer storedLocked;
               // An entry without name that is neither hidden nor locked is removed
               if (values.getAsString("name") == null
                       && (storedHidden = values.getAsInteger("hidden")) != null
                       && storedHidden.intValue() == 0
                       && (storedLocked = values.getAsInteger("locked")) != null
                       && storedLocked.intValue() == 0) {
                  database.delete("custom", "kind=? AND key=?", new String[]{String.valueOf(kind), key});
               } else {
                  // CONFLICT_REPLACE replaces a conflicting row instead of failing, so the same
                  // call serves both insert and update.
                  database.insertWithOnConflict("custom", null, values, SQLiteDatabase.CONFLICT_REPLACE);
               }
               // Only an explicitly given name is copied, to favorite and history rows whose url
               // equals the key; keys that start with "g:" skip this step.
               if (name != null && !StringsKt.startsWith(key, "g:", false)) {
                  database.execSQL("UPDATE favorite SET name=? WHERE kind=? AND url=?",
                          new Object[]{name, Integer.valueOf(kind), key});
                  database.execSQL("UPDATE history SET name=? WHERE kind=? AND url=?",
                          new Object[]{name, Integer.valueOf(kind), key});
               }
               // Every playlist is refreshed after the change, not only those that hold this key.
               try (Cursor playlists = database.rawQuery("SELECT id FROM playlist", null)) {
                  while (playlists.moveToNext()) {
                     PlaylistCountsUpdater.refreshPlaylistCounts(database, playlists.getLong(0));
                  }
               }
               // Reached only after every step ran without throwing, so the commit covers all of
               // them.
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }
            // Runs after the transaction has ended and is skipped if any step threw, so observers
            // only hear of committed changes.
            pageDatabase.notifyChanged();
            return Unit.INSTANCE;
         }
      }
   }
}
