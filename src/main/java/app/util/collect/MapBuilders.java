/*
 * Static helpers that build maps from an existing map, an entry array or a list of Entry objects.
 * compactCopy and fromList give the shared EMPTY_MAP for no entries, an immutable singleton map
 * for one, and an insertion-ordered LinkedHashMap for more. mapOfEntries uses a LinkedHashMap for
 * any non-empty input. Presized maps get their capacity from initialCapacity.
 */
package app.util.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import checks.ArgumentChecks;
import entries.Entry;
import mapbases.MapBase;
import obfuse.NPStringFog;

public abstract class MapBuilders extends MapBase {
   public static Map compactCopy(Map map) {
      ArgumentChecks.checkNotNull(map, NPStringFog.decode(""));
      int size = map.size();
      Map copy;
      if (size != 0) {
         if (size != 1) {
            copy = MapBuilders.toLinkedMap(map);
         } else {
            ArgumentChecks.checkNotNull(map, NPStringFog.decode(""));
            // With exactly one entry, the first item the iterator yields is that entry.
            Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
            copy = Collections.singletonMap(entry.getKey(), entry.getValue());
            ArgumentChecks.checkValid(copy, NPStringFog.decode(""));
         }
      } else {
         copy = EmptyCollections.EMPTY_MAP;
      }
      return copy;
   }

   // Hash map capacity that holds the given number of entries without rehashing; negative sizes pass through.
   public static int initialCapacity(int expectedSize) {
      if (expectedSize >= 0) {
         if (expectedSize < 3) {
            return expectedSize + 1;
         }

         if (expectedSize < 1073741824) {
            return (int)((float)expectedSize / 0.75F + 1.0F);
         }

         return Integer.MAX_VALUE;
      }

      return expectedSize;
   }

   public static Map mapOfEntries(Entry... entries) {
      if (entries.length > 0) {
         LinkedHashMap map = new LinkedHashMap(MapBuilders.initialCapacity(entries.length));
         MapBuilders.putAllEntries(map, entries);
         return map;
      }

      return EmptyCollections.EMPTY_MAP;
   }

   public static final void putAllEntries(LinkedHashMap linkedHashMap, Entry[] entries) {
      for (Entry entry : entries) {
         // A repeated key overwrites the earlier value but keeps the position where that key was
         // first inserted.
         linkedHashMap.put(entry.key, entry.value);
      }

   }

   public static Map fromList(ArrayList arrayList) {
      Map result = EmptyCollections.EMPTY_MAP;
      int size = arrayList.size();
      if (size != 0) {
         if (size != 1) {
            LinkedHashMap map = new LinkedHashMap(MapBuilders.initialCapacity(arrayList.size()));

            for (Object item : arrayList) {
               // Every list item must be an Entry, or this cast throws ClassCastException.
               Entry entry = (Entry)item;
               map.put(entry.key, entry.value);
            }

            result = map;
         } else {
            // A single entry becomes an immutable singleton map, so callers cannot put into it.
            result = MapBuilders.ofEntry((Entry)arrayList.get(0));
         }
      }
      return result;
   }

   public static Map ofEntry(Entry entry) {
      ArgumentChecks.checkNotNull(entry, NPStringFog.decode(""));
      Map map = Collections.singletonMap(entry.key, entry.value);
      ArgumentChecks.checkValid(map, NPStringFog.decode(""));
      return map;
   }

   public static LinkedHashMap toLinkedMap(Map map) {
      ArgumentChecks.checkNotNull(map, NPStringFog.decode(""));
      // The copy keeps the source map's iteration order and is mutable.
      return new LinkedHashMap(map);
   }
}
