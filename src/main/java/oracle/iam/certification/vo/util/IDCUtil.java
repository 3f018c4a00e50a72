package oracle.iam.certification.vo.util;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.PropertyValues;

/**
 * Bean property helpers for the certification value objects.
 */
public final class IDCUtil {

	private IDCUtil() {
	}

	/**
	 * The values of the readable bean properties of the bean, except "class" and the given
	 * properties.
	 */
	public static PropertyValues getPropertyValues(Object bean, List<String> ignoredProperties) {
		// ignoredProperties must not be null. "class" is skipped because every bean exposes it
		// through getClass().
		MutablePropertyValues values = new MutablePropertyValues();
		BeanWrapper wrapper = new BeanWrapperImpl(bean);
		for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
			String name = pd.getName();
			if ("class".equals(name) || ignoredProperties.contains(name) || !wrapper.isReadableProperty(name)) {
				continue;
			}
			values.add(name, wrapper.getPropertyValue(name));
		}
		return values;
	}

	/**
	 * True when both snapshots hold equal values in every readable bean property of the first,
	 * leaving out "class" and the ignored properties. A null snapshot is only equivalent to
	 * itself.
	 */
	public static boolean areSnapshotsEquivalent(Object snapshot, Object otherSnapshot, String[] ignoredProperties) {
		// The same reference, including both null, is equivalent without reading any property.
		if (snapshot == otherSnapshot) {
			return true;
		}
		// The exact classes must match, so a subclass instance is never equivalent. It also means
		// both sides have the same property set.
		if (snapshot == null || otherSnapshot == null || snapshot.getClass() != otherSnapshot.getClass()) {
			return false;
		}
		// ignoredProperties is read only past the checks above; there a null array throws
		// NullPointerException.
		List<String> ignored = Arrays.asList(ignoredProperties);
		BeanWrapper here = new BeanWrapperImpl(snapshot);
		BeanWrapper there = new BeanWrapperImpl(otherSnapshot);
		for (PropertyDescriptor pd : here.getPropertyDescriptors()) {
			String name = pd.getName();
			if ("class".equals(name) || ignored.contains(name) || !here.isReadableProperty(name)) {
				continue;
			}
			// deepEquals compares arrays by content: two int[]{1, 2} values are equal. A null
			// value equals only null.
			if (!Objects.deepEquals(here.getPropertyValue(name), there.getPropertyValue(name))) {
				return false;
			}
		}
		return true;
	}
}
