/*
 * Adds every element of an iterable to a collection after null checks on both. A Collection source
 * goes through one addAll call, and any other source is walked with its iterator.
 */
package app.util.collect;

import java.util.Collection;
import java.util.Iterator;

import checks.ArgumentChecks;
import obfuse.NPStringFog;

public abstract class CollectionFill extends CollectionHelperBase {
   public static void addAllFrom(Collection collection, Iterable iterable) {
      ArgumentChecks.checkNotNull(collection, NPStringFog.decode(""));
      ArgumentChecks.checkNotNull(iterable, NPStringFog.decode(""));
      if (iterable instanceof Collection) {
         collection.addAll((Collection)iterable);
      } else {
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            collection.add(iterator.next());
         }

      }
   }
}
