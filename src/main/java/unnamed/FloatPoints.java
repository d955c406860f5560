/*
 * Builds two float lists from number pairs, one of the first values and one of the second, then
 * sorts each. Because they are sorted separately, the i-th x and the i-th y need not come from the
 * same pair.
 */
package unnamed;

public final class FloatPoints {
   public final FloatList xValues;
   public final FloatList yValues;

   public FloatPoints(ValuePair... points) {
      this.xValues = new FloatList(points.length);
      this.yValues = new FloatList(points.length);
      ValuePair[] source = points;
      int index = 0;

      for(int count = points.length; index < count; ++index) {
         ValuePair point = source[index];
         this.xValues.add(((Number)point.first).floatValue());
         this.yValues.add(((Number)point.second).floatValue());
      }

      FloatListOps.sort(this.xValues);
      FloatListOps.sort(this.yValues);
   }

   static {
       // Builds an instance from (0, 0) and (0.5, 0.5) and does not keep it.
       ValuePair[] key=new ValuePair[2];
       Float zero = 0.0F;
       key[0] = new ValuePair(zero, zero);
       Float half = 0.5F;
       key[1] = new ValuePair(half, half);
       new FloatPoints(key);
   }
}
