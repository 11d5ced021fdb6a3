/*
 * Orders parameter descriptors through `ParameterComparisons.compare`, treating a null result as
 * equal.
 */
package app.reflect;

import properties.KotlinPropertyInfo;
import descriptors.ParameterComparisons;
import descriptors.ParameterDescriptor;

import java.util.Comparator;

public final class ResultComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ParameterDescriptor first = (ParameterDescriptor) o1;
        ParameterDescriptor second = (ParameterDescriptor) o2;
        KotlinPropertyInfo propertyInfo = ParameterHolder.propertyInfo;
        Integer result = ParameterComparisons.compare(first, second);
        // A null comparison result becomes 0, so such pairs keep their relative order in a stable
        // sort.
        return result != null ? result : 0;
    }
}
