/*
 * Orders strings by length, shortest first, so that getDSXmlName picks the shortest matching
 * descriptor name.
 */
package oracle.iam.oimupgrade.onehop.util;

import java.util.Comparator;

class LengthComparator implements Comparator<String>
{

    @Override
    public int compare(String name1, String name2)
    {
        Integer len1 = name1.length(); 
        Integer len2 = name2.length();
        return len1.compareTo(len2);
    }
}
