package lime.taxi.taxiclient.webAPIv2;

/**
 * Константы, используемые для форм
 */
public class ParamFormDataConsts {

	/**
	 * Версии интерфейса формы
	 */
	public static final String GUI_VER_1 = "1";
	/**
	 * Versions are strings, not numbers, so compare them with equals. Sorted as text, "10" comes
	 * before "2". The form ids, parameter names and data keys below are also plain strings.
	 * Renaming a constant changes nothing on the wire, but changing its value changes the key both
	 * sides must use.
	 */
	public final static String GUI_VER_2 = "2";	
	
	// Идентификаторы возможных форм
	/**
	 * Идентификатор формы для грузового варианта
	 */
	public static final String FORM_ID_CARGO = "cargo";
	/**
	 * Идентификатор формы для варианта минивэн
	 */
	public static final String FORM_ID_MINIVAN = "minivan";
	/**
	 * Идентификатор формы для услуги грузчиков
	 */
	public static final String FORM_ID_LOADERS = "loaders";
	/**
	 * Идентификатор формы для услуги аренды водителя
	 */
	public static final String FORM_ID_RENTDRIVER = "rentdriver";
	

	

	
	// Параметры формы
	
	/**
	 * Текст кнопки заказа
	 */
	public static final String FORM_PARAM_ORDER_BUTTON_TEXT = "order_button_text";
	
	/**
	 * Текст правил заказа (HTML)
	 */
	public static final String FORM_PARAM_ORDER_AGREEMENT_TEXT_HTML = "order_agreement_text_html";


	/**
	 * Значение фамилии заказчика по умолчанию
	 */
	public static final String FORM_PARAM_RENT_DEFAULT_USER_SURNAME = "rent_default_user_surname";
	/**
	 * Значение имени заказчика по умолчанию
	 */
	public static final String FORM_PARAM_RENT_DEFAULT_USER_NAME = "rent_default_user_name";
	/**
	 * Значение отчества заказчика по умолчанию
	 */
	public static final String FORM_PARAM_RENT_DEFAULT_USER_PATRONYMIC = "rent_default_user_patronymic";
	
	
	// Данные, возвращаемые формой
	
	/**
	 * Согласие заказчика с правилами заказа
	 */
	public static final String FORM_DATA_ORDER_AGREEMENT_ACCEPTED = "order_agreement_accepted";
	
	
	

	/**
	 * Описание для грузчиков
	 */
	public static final String FORM_DATA_LOADERS_DESCR = "loaders_descr";
	/**
	 * Количество человек для грузчиков
	 */
	public static final String FORM_DATA_LOADERS_COUNT_PEOPLE = "loaders_count_people";

	/**
	 * Описание для минивэна
	 */
	public static final String FORM_DATA_MINIVAN_DESCR = "minivan_descr";
	/**
	 * Количество человек для минивэна
	 */
	public static final String FORM_DATA_MINIVAN_COUNT_PEOPLE = "minivan_count_people";

	/**
	 * Описание груза
	 */
	public static final String FORM_DATA_CARGO_DESCR = "cargo_descr";
	/**
	 * Длина груза
	 */
	public static final String FORM_DATA_CARGO_LENGTH = "cargo_length";
	/**
	 * Ширина груза
	 */
	public static final String FORM_DATA_CARGO_WIDTH = "cargo_width";
	/**
	 * Высота груза
	 */
	public static final String FORM_DATA_CARGO_HEIGHT = "cargo_height";
	/**
	 * Вес груза
	 */
	public static final String FORM_DATA_CARGO_WEIGHT = "cargo_weight";
	
	
	/**
	 * Фамилия заказчика
	 */
	public static final String FORM_DATA_RENT_USER_SURNAME = "rent_user_surname";
	/**
	 * Имя заказчика
	 */
	public static final String FORM_DATA_RENT_USER_NAME = "rent_user_name";
	/**
	 * Отчество заказчика
	 */
	public static final String FORM_DATA_RENT_USER_PATRONYMIC = "rent_user_patronymic";
	
	

}
