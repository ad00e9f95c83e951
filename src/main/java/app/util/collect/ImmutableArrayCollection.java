/*
 * Wraps an Object array as a read-only Collection. size, isEmpty, contains, containsAll, iterator
 * and toArray read the array, while all six mutators throw UnsupportedOperationException. The
 * array is kept by reference, so later writes through another holder of it show through.
 * exactArray decides whether toArray may return that array itself.
 */
package app.util.collect;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import checks.ArgumentChecks;
import contracts.ArrayBacked;
import iterators.ArrayIterator;
import obfuse.NPStringFog;

public final class ImmutableArrayCollection implements Collection, ArrayBacked {
   public final Object[] elements;
   /**
    * Even when true, toArray still copies if the array's runtime class is not exactly Object[].
    */
   public final boolean exactArray;

   public ImmutableArrayCollection(Object[] elements, boolean exactArray) {
      ArgumentChecks.checkNotNull(elements, NPStringFog.decode(""));
      this.elements = elements;
      this.exactArray = exactArray;
   }

   public final boolean add(Object element) {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final boolean addAll(Collection collection) {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final void clear() {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final boolean contains(Object element) {
      String paramName = NPStringFog.decode("");
      Object[] array = this.elements;
      ArgumentChecks.checkNotNull(array, paramName);
      boolean found = false;
      int index;
      // A null element is matched with ==, and any other element with element.equals. The index
      // ends at -1 when no slot matches. For example, with elements {"a", null}, contains(null)
      // stops at index 1 and returns true.
      if (element == null) {
         index = 0;

         while(true) {
            if (index >= array.length) {
               index = -1;
               break;
            }

            if (array[index] == null) {
               break;
            }

            ++index;
         }
      } else {
         index = 0;

         while(true) {
            if (index >= array.length) {
               index = -1;
               break;
            }

            if (element.equals(array[index])) {
               break;
            }

            ++index;
         }
      }

      if (index >= 0) {
         found = true;
      }

      return found;
   }

   public final boolean containsAll(Collection collection) {
      ArgumentChecks.checkNotNull(collection, NPStringFog.decode(""));
      // An empty argument gives true. Otherwise the loop returns false at the first element
      // contains rejects, and true once the iterator runs out.
      if (!collection.isEmpty()) {
         Iterator iterator = collection.iterator();

         do {
            if (!iterator.hasNext()) {
               return true;
            }
         } while(this.contains(iterator.next()));

         return false;
      }

      return true;
   }

   public final boolean isEmpty() {
      return this.elements.length == 0;
   }

   public final Iterator iterator() {
      Object[] array = this.elements;
      String paramName = NPStringFog.decode("");
      ArgumentChecks.checkNotNull(array, paramName);
      // The iterator reads the same array, not a snapshot.
      return new ArrayIterator(array);
   }

   public final boolean remove(Object element) {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException(NPStringFog.decode(""));
   }

   public final int size() {
      return this.elements.length;
   }

   // The backing array is handed out as is only when it is known to be a plain Object[].
   public final Object[] toArray() {
      Object[] array = this.elements;
      ArgumentChecks.checkNotNull(array, NPStringFog.decode(""));
      // A subtype array such as String[] is copied into a real Object[] even when exactArray is
      // true, so callers who store other objects in the result don't get ArrayStoreException.
      if (!this.exactArray || !array.getClass().equals(Object[].class)) {
         array = Arrays.copyOf(array, array.length, Object[].class);
         ArgumentChecks.checkValid(array, NPStringFog.decode(""));
         return array;
      } else {
         return array;
      }
   }

   public final Object[] toArray(Object[] target) {
      ArgumentChecks.checkNotNull(target, NPStringFog.decode(""));
      return ArgumentChecks.toArrayInto(this, target);
   }

}
