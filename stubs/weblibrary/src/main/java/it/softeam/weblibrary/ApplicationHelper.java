/*
 * Stand-in for the maker's web library (it.softeam.weblibrary), written from its callers in this
 * project; not the original code.
 */
package it.softeam.weblibrary;

import it.softeam.weblibrary.security.IAcl;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.ConversionException;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.beanutils.converters.StringConverter;
import org.apache.commons.beanutils.Converter;

/**
 * Application-wide settings of the library, filled in by the application at start-up: the ACL
 * implementation, the page size of paged searches, the date format and the navigation path shown
 * when a function has none.
 */
public abstract class ApplicationHelper {

	public static int PAGE_SIZE = 20;
	public static String FORMATO_DATA = "dd/MM/yyyy";
	public static String PERCORSO_NAVIGAZIONE_DEFAULT = "";

	private static IAcl acl;

	static {
		// BeanUtils copies the forms' text fields to the entities' dates, and back, in FORMATO_DATA;
		// an empty text is no date. Dates read from the database are timestamps.
		final Converter date = new Converter() {
			public <T> T convert(Class<T> type, Object value) {
				if (value == null || value.toString().trim().length() == 0) {
					return null;
				}
				if (value instanceof Date) {
					return type.cast(type == String.class ? new SimpleDateFormat(FORMATO_DATA).format((Date) value) : value);
				}
				try {
					Date data = new SimpleDateFormat(FORMATO_DATA).parse(value.toString().trim());
					return type.cast(type == Timestamp.class ? new Timestamp(data.getTime()) : data);
				} catch (ParseException e) {
					throw new ConversionException("Data non valida: " + value);
				}
			}
		};
		ConvertUtils.register(date, Date.class);
		ConvertUtils.register(date, Timestamp.class);
		final Converter text = new StringConverter();
		ConvertUtils.register(new Converter() {
			public <T> T convert(Class<T> type, Object value) {
				return value instanceof Date ? date.convert(type, value) : text.convert(type, value);
			}
		}, String.class);
		// An empty text is no number either (commons-beanutils 1.9 would refuse it or, for the forms'
		// Long fields, make it 0).
		ConvertUtils.register(new BigDecimalConverter(null), BigDecimal.class);
		ConvertUtils.register(new LongConverter(null), Long.class);
	}

	public static void setAcl(IAcl aclImpl) {
		acl = aclImpl;
	}

	public static IAcl getAcl() {
		return acl;
	}
}
