/*
 * Presents an enum array as a read-only list. get and getSize read the array directly. contains
 * and indexOf use an element's ordinal as the array index and then check identity, which assumes
 * values[i] has ordinal i, as in the array returned by an enum's values() method.
 */
package app.collections;

import java.io.Serializable;

import paytm.helper.PaytmSdkBridge;

import lists.AbstractReadOnlyList;

public final class EnumList extends AbstractReadOnlyList implements Serializable {
   /**
    * Expected in ordinal order, since lookups index this array by ordinal.
    */
   public final Enum[] values;

   public EnumList(Enum[] values) {
      this.values = values;
   }

   @Override
   public final boolean contains(Object element) {
      boolean isEnum;
      // Non-enum elements, null included, are never contained.
      if (element instanceof Enum) {
         isEnum = true;
      } else {
         isEnum = false;
      }

      boolean found = false;
      if (!isEnum) {
         return false;
      } else {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         Enum[] entries = this.values;
         // An out-of-range ordinal yields null instead of throwing. For example, ordinal 3 in a
         // two-element array finds null, and a constant of another enum type with ordinal 0 meets
         // a different object at index 0, so both return false.
         if ((ordinal < 0 || ordinal > entries.length - 1 ? null : entries[ordinal]) == entry) {
            found = true;
         }

         return found;
      }
   }

   @Override
   public final Object get(int index) {
      Enum[] entries = this.values;
      PaytmSdkBridge.checkElementIndex(index, entries.length);
      return entries[index];
   }

   @Override
   public final int getSize() {
      return this.values.length;
   }

   @Override
   public final int indexOf(Object element) {
      boolean matches;
      if (element instanceof Enum) {
         matches = true;
      } else {
         matches = false;
      }

      boolean notFound = false;
      int result;
      if (!matches) {
         result = -1;
      } else {
         Enum entry = (Enum)element;
         int ordinal = entry.ordinal();
         Enum[] entries = this.values;
         // Resets the flag to false, so only the identity check below can set it.
         matches = notFound;
         if ((ordinal < 0 || ordinal > entries.length - 1 ? null : entries[ordinal]) == entry) {
            matches = true;
         }

         if (matches) {
            result = ordinal;
         } else {
            result = -1;
         }
      }

      return result;
   }

   /**
    * Returns the same result as indexOf, because the lookup checks exactly one slot, the element's
    * ordinal.
    */
   @Override
   public final int lastIndexOf(Object element) {
      int result;
      if (!(element instanceof Enum)) {
         result = -1;
      } else {
         Enum entry = (Enum)element;
         result = this.indexOf(entry);
      }

      return result;
   }
}
