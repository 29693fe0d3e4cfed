/*
 * Orders values in one of six ways picked by the constructor argument: names by their characters
 * from the fifth one on, natural order, exit-record timestamps, map entries by numeric value, file
 * modification times, or message times.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.os.Message;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class MultiComparator implements Comparator {
   /**
    * Kinds 0 to 4 pick an ordering; any other value falls through to ordering by message time.
    */
   public final int kind;

   public MultiComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object secondItem) {
      switch (this.kind) {
         case 0: {
            String firstName = (String)first;
            String secondName = (String)secondItem;
            // Only indexes from 4 up to the shorter length are scanned, so names of four
            // characters or fewer are ordered by length alone.
            int limit = Math.min(firstName.length(), secondName.length());
            // Names are compared ignoring their first four characters.
            int index = 4;
            while (index < limit) {
               char firstChar = firstName.charAt(index);
               char secondChar = secondName.charAt(index);
               if (firstChar == secondChar) {
                  index++;
                  continue;
               }

               // The first differing character decides, and the loop returns 1 or -1 but never 0.
               if (CompareUtils.compare(firstChar, secondChar) >= 0) {
                  return 1;
               }

               return -1;
            }

            int firstLength = firstName.length();
            int secondLength = secondName.length();
            // All scanned characters matched, so length decides: "abcdXY" vs "abcdX" scans index 4
            // only, then 6 > 5 gives 1.
            if (firstLength == secondLength) {
               return 0;
            }

            if (firstLength >= secondLength) {
               return 1;
            }

            return -1;
         }
         case 1:
            return ((Comparable)first).compareTo(secondItem);
         case 2:
            // Ascending by exit timestamp, oldest first.
            return Long.valueOf(((ApplicationExitInfo)first).getTimestamp()).compareTo(((ApplicationExitInfo)secondItem).getTimestamp());
         case 3: {
            // Descending order of the entries' numeric values.
            Long secondParsed = StringParsing.parseLongOrNull((String)((Map.Entry)secondItem).getValue());
            // A value that gives null from parseLongOrNull counts as 0 on both sides.
            long secondValue = secondParsed != null ? secondParsed.longValue() : 0L;
            Long firstParsed = StringParsing.parseLongOrNull((String)((Map.Entry)first).getValue());
            return Long.valueOf(secondValue).compareTo(firstParsed != null ? firstParsed.longValue() : 0L);
         }
         case 4:
            // Ascending by last-modified time, oldest file first.
            return Long.valueOf(((File)first).lastModified()).compareTo(((File)secondItem).lastModified());
         default:
            return Long.valueOf(((Message)first).getWhen()).compareTo(((Message)secondItem).getWhen());
      }
   }
}
