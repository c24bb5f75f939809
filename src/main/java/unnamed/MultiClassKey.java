/*
 * A mutable key of two required classes and an optional third, with value equality and hashing so
 * it can index a hash map.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
   public Class<?> thirdClass;
   public Class<?> firstClass;
   public Class<?> secondClass;

   public MultiClassKey() {
   }

   public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
      this.set(first, second, third);
   }

   /**
    * Changes all three fields in place, so a key already stored in a hash map must not be changed
    * through this.
    */
   public void set(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable Class<?> third) {
      this.firstClass = first;
      this.secondClass = second;
      this.thirdClass = third;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         MultiClassKey that = (MultiClassKey)o;
         // firstClass and secondClass must be non-null here, which the no-arg constructor does not
         // ensure. The third may be null and then matches only another null.
         if (!this.firstClass.equals(that.firstClass)) {
            return false;
         } else if (!this.secondClass.equals(that.secondClass)) {
            return false;
         } else {
            return Util.bothNullOrEqual(this.thirdClass, that.thirdClass);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Uses the same 31-multiplier scheme as equals. A null third adds 0, so equal keys give
      // equal hashes.
      int result = this.firstClass.hashCode();
      result = 31 * result + this.secondClass.hashCode();
      result = 31 * result + (this.thirdClass != null ? this.thirdClass.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // The third class is left out of the text.
      return "MultiClassKey{first=" + this.firstClass + ", second=" + this.secondClass + '}';
   }
}
