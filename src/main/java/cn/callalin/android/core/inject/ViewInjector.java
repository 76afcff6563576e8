/*
 * Annotation-driven injector built for one target object. The constructor resolves a layout from
 * InjectLayout on the target's class, and only if one is found does it scan that class and its
 * superclasses, stopping before classInfo. Annotated fields and methods are sorted into lists by
 * annotation kind, and every public method acts on one or more of those lists. With no layout, all
 * lists stay empty, every public method except inflateView does nothing, and inflateView returns
 * null. injectViews and bindClicks find views through the ViewFinder, so they work only once the
 * views it searches exist.
 */
package cn.callalin.android.core.inject;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.core.annotation.InitMethod;
import cn.callalin.android.core.annotation.InjectExtra;
import cn.callalin.android.core.annotation.InjectLayout;
import cn.callalin.android.core.annotation.InjectPreferences;
import cn.callalin.android.core.annotation.InjectService;
import cn.callalin.android.core.annotation.InjectView;
import cn.callalin.android.core.annotation.InstanceState;
import cn.callalin.android.core.annotation.OnActivityResult;
import cn.callalin.android.core.annotation.OnClick;
import cn.callalin.android.core.app.CoreContext;
import android.app.DownloadManager;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ViewInjector {
    /**
     * Stays 0 until resolveLayout finds a positive id; inflateView uses it to decide between
     * inflating and returning null.
     */
    private int layoutId;
    /**
     * Members grouped by annotation kind, filled once in the constructor; the field lists hold
     * AnnotatedField entries and the method lists hold MethodInfo entries.
     */
    private List extraFields;
    private List stateFields;
    private List sharedPrefFields;
    private List serviceFields;
    private List viewFields;
    private List initMethods;
    private List clickMethods;
    private List activityResultMethods;
    /**
     * Package-private so MethodClickListener can invoke handlers on it.
     */
    final Object target;
    /**
     * Class at which the member scan stops; its own members and those of its supertypes are never
     * collected.
     */
    private final Class targetClass;
    private ViewFinder viewFinder;

    public ViewInjector(Object target, Class classInfo, ViewFinder viewFinder) {
        this.extraFields = new ArrayList();
        this.stateFields = new ArrayList();
        this.sharedPrefFields = new ArrayList();
        this.serviceFields = new ArrayList();
        this.viewFields = new ArrayList();
        this.initMethods = new ArrayList();
        this.clickMethods = new ArrayList();
        this.activityResultMethods = new ArrayList();
        this.target = target;
        this.targetClass = classInfo;
        this.viewFinder = viewFinder;
        // Members are collected only when a layout resolved, so a target without a usable
        // InjectLayout gets no injection at all.
        if (this.resolveLayout()) {
            this.collectFields();
            this.collectMethods();
        }
    }

    private void collectFields() {
        Class clazz = this.target.getClass();
        ArrayList fields = new ArrayList();
        // All fields are gathered first, subclass fields before those of each superclass above it.
        for (; clazz != this.targetClass; clazz = clazz.getSuperclass()) {
            fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
        }
        Iterator iterator = fields.iterator();
        while (iterator.hasNext()) {
            Field field = (Field) iterator.next();
            Annotation[] annotations = field.getAnnotations();
            int length = annotations.length;

            // A field with several annotations lands in each matching list; annotations of any
            // other kind are only logged.
            for (int annotationInd = 0; annotationInd < length; ++annotationInd) {
                Annotation annotation = annotations[annotationInd];
                if (annotation instanceof InjectExtra) {
                    this.extraFields.add(new AnnotatedField(field, annotation));
                } else if (annotation instanceof InstanceState) {
                    this.stateFields.add(new AnnotatedField(field, annotation));
                } else if (annotation instanceof InjectPreferences) {
                    this.sharedPrefFields.add(new AnnotatedField(field, annotation));
                } else if (annotation instanceof InjectService) {
                    this.serviceFields.add(new AnnotatedField(field, annotation));
                } else if (annotation instanceof InjectView) {
                    this.viewFields.add(new AnnotatedField(field, annotation));
                } else {
                    Logger.debug("AlexChen", "Unknown Annotation，field=" + field + ",annotation=" + annotation);
                }
            }
        }

    }

    private void collectMethods() {
        Class clazz = this.target.getClass();

        // Same walk as collectFields, one declaring class at a time, so handler order is subclass
        // first.
        for (; clazz != this.targetClass; clazz = clazz.getSuperclass()) {
            Method[] methods = clazz.getDeclaredMethods();
            int length = methods.length;

            for (int methodInd = 0; methodInd < length; ++methodInd) {
                Method method = methods[methodInd];
                Annotation[] annotations = method.getAnnotations();
                int annotationsLength = annotations.length;

                for (int annotationInd = 0; annotationInd < annotationsLength; ++annotationInd) {
                    Annotation annotation = annotations[annotationInd];
                    if (annotation instanceof InitMethod) {
                        this.initMethods.add(new MethodInfo(method, annotation));
                    } else if (annotation instanceof OnClick) {
                        this.clickMethods.add(new MethodInfo(method, annotation));
                    } else if (annotation instanceof OnActivityResult) {
                        this.activityResultMethods.add(new MethodInfo(method, annotation));
                    } else {
                        Logger.debug("AlexChen", "Unknown Annotation，method=" + method + ",annotation=" + annotation);
                    }
                }
            }
        }

    }

    /**
     * The first InjectLayout that resolves to a positive id wins. One that resolves to zero or less
     * does not stop the scan.
     */
    private boolean resolveLayout() {
        // Annotations are read from the runtime class of the target, not from classInfo.
        Annotation[] classAnnotations = this.target.getClass().getAnnotations();
        int count = classAnnotations.length;

        for (int index = 0; index < count; ++index) {
            Annotation annotation = classAnnotations[index];
            if (annotation instanceof InjectLayout) {
                int layoutId = InjectHelper.getLayoutId(CoreContext.getApplication(), this.target.getClass(), (InjectLayout) annotation);
                if (layoutId > 0) {
                    this.layoutId = layoutId;
                    return true;
                }
            } else {
                Logger.debug("AlexChen", "Unknown Annotation，class=" + this.getClass() + ",annotation=" + annotation);
            }
        }

        // False makes the constructor skip collecting members.
        return false;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates with a null root so the view is not attached to any parent; returns null when
        // no layout was resolved.
        return this.layoutId > 0 ? inflater.inflate(this.layoutId, null) : null;
    }

    public void injectViews() {
        if (!StringUtils.isEmptyCollection(this.viewFields)) {
            Iterator it = this.viewFields.iterator();

            while (it.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) it.next();
                InjectView injectView = (InjectView) fieldInfo.getAnnotation();
                Field field = fieldInfo.getField();
                // Id precedence is an explicit id(), then name() as "id/<name>", then the
                // field name in underscore case. For example, field titleView looks up
                // "id/title_view".
                int id = injectView.id();
                if (id <= 0 && StringUtils.isNotEmpty(injectView.name())) {
                    id = StringUtils.getResourceId(CoreContext.getApplication(), "id/" + injectView.name());
                }

                // The field-name fallback runs whenever the id is still zero or less, including
                // after a name() lookup that gave nothing.
                if (id <= 0) {
                    id = StringUtils.getResourceId(CoreContext.getApplication(), "id/" + InjectHelper.getFieldResourceName(field));
                }

                // A field whose id never becomes positive is skipped silently, but a positive id
                // with no matching view throws a NullPointerException naming the field.
                if (id > 0) {
                    View view = this.viewFinder.findViewById(id);
                    if (view == null) {
                        throw new NullPointerException(field.getName() + " has not view with it!");
                    }

                    try {
                        // Needed so private fields can be written.
                        field.setAccessible(true);
                        field.set(this.target, view);
                    } catch (IllegalAccessException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }

    }

    /**
     * Every method whose requestCode equals the result's is called, so several handlers may run for
     * one result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are dispatched; any other result code, or an empty handler list,
        // returns at once.
        if (resultCode == Activity.RESULT_OK && !StringUtils.isEmptyCollection(this.activityResultMethods)) {
            Iterator it = this.activityResultMethods.iterator();

            while (true) {
                MethodInfo methodInfo;
                Method method;
                OnActivityResult annotation;
                // Skips handlers whose requestCode differs and returns once the list is exhausted.
                do {
                    if (!it.hasNext()) {
                        return;
                    }

                    methodInfo = (MethodInfo) it.next();
                    method = methodInfo.getMethod();
                    annotation = (OnActivityResult) methodInfo.getAnnotation();
                } while (annotation.requestCode() != requestCode);

                Class[] paramTypes = method.getParameterTypes();
                Object[] params = new Object[paramTypes.length];

                // Parameters are filled by exact type: Intent gets data, int gets requestCode, and
                // anything else gets null; for example, handler(Intent d, int c) for request 7 is
                // called with (data, 7).
                for (int i = 0; i < params.length; ++i) {
                    if (paramTypes[i] == Intent.class) {
                        params[i] = data;
                    } else if (paramTypes[i] == int.class) {
                        params[i] = requestCode;
                    }
                }

                method.setAccessible(true);
                try {
                    method.invoke(this.target, params);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }
    }

    /**
     * savedInstanceState must be non-null whenever any InstanceState field exists, since it is
     * read without a check.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (!StringUtils.isEmptyCollection(this.stateFields)) {
            Iterator it = this.stateFields.iterator();

            while (it.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) it.next();
                Field field = fieldInfo.getField();
                // Keys are field names, matching saveState. A missing key yields null, which is
                // stored as is; for a primitive field that makes set throw, and the error is
                // rethrown as a RuntimeException.
                Object obj = savedInstanceState.get(field.getName());

                try {
                    field.setAccessible(true);
                    field.set(this.target, obj);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }

    }

    public void bindClicks() {
        if (!StringUtils.isEmptyCollection(this.clickMethods)) {
            Iterator iterator = this.clickMethods.iterator();

            while (iterator.hasNext()) {
                MethodInfo methodInfo = (MethodInfo) iterator.next();
                OnClick annotation = (OnClick) methodInfo.getAnnotation();
                Method method = methodInfo.getMethod();
                method.setAccessible(true);
                Class[] paramTypes = method.getParameterTypes();

                boolean passView;
                // A handler may take no parameters or a single View; any other signature throws
                // IllegalArgumentException at binding time rather than on click.
                switch (paramTypes.length) {
                    case 0:
                        passView = false;
                        break;
                    case 1:
                        if (paramTypes[0] == View.class) {
                            passView = true;
                        } else {
                            throw new IllegalArgumentException("OnClick的方法，如果有参数必须是view，要么就不要有参数:" + method);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("onClick方法的方法声明有误：" + method);
                }

                // For example, loginClicked with no ids or names binds to "id/login". An id whose
                // view is not found is skipped silently. Each found view gets a new listener,
                // which replaces any it had.
                for (int i : InjectHelper.getClickIds(CoreContext.getApplication(), method, annotation)) {
                    View view = this.viewFinder.findViewById(i);
                    if (view != null) {
                        view.setOnClickListener(new MethodClickListener(this, passView, method));
                    }
                }

            }
        }
    }

    public void saveState(Bundle outState) {
        if (!StringUtils.isEmptyCollection(this.stateFields)) {
            Iterator it = this.stateFields.iterator();

            while (it.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) it.next();
                Field field = fieldInfo.getField();
                String key = field.getName();

                try {
                    field.setAccessible(true);
                    Object obj = field.get(this.target);
                    // Null values are not written, so restoreState later reads null for that key.
                    if (obj == null) {
                        continue;
                    }

                    if (obj instanceof String) {
                        outState.putString(key, (String) obj);
                        continue;
                    }

                    if (obj instanceof Boolean) {
                        outState.putBoolean(key, (Boolean) obj);
                        continue;
                    }

                    // Parcelable is checked before Serializable, so a value that is both is stored
                    // as Parcelable. A value of neither kind is dropped without notice.
                    if (obj instanceof Parcelable) {
                        outState.putParcelable(key, (Parcelable) obj);
                    } else if (obj instanceof Serializable) {
                        outState.putSerializable(key, (Serializable) obj);
                    }
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }

        }
    }

    public void runInitMethods() {
        if (!StringUtils.isEmptyCollection(this.initMethods)) {
            Iterator iterator = this.initMethods.iterator();

            while (iterator.hasNext()) {
                MethodInfo methodInfo = (MethodInfo) iterator.next();
                Method method = methodInfo.getMethod();

                method.setAccessible(true);
                try {
                    // Called with no arguments, so each InitMethod must take none. Calls follow
                    // collection order, subclass before superclass.
                    method.invoke(this.target);
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }

        }
    }

    public void injectExtras(Bundle bundle) {
        // A null bundle skips only extras; preferences and services below are still injected.
        if (bundle != null && !StringUtils.isEmptyCollection(this.extraFields)) {
            Iterator iterator = this.extraFields.iterator();

            while (iterator.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) iterator.next();
                InjectExtra fieldName = (InjectExtra) fieldInfo.getAnnotation();
                Field field = fieldInfo.getField();
                // The bundle key is value() when set, otherwise the field name.
                String key = fieldName.value();
                if (StringUtils.isEmpty(key)) {
                    key = field.getName();
                }

                Object obj = bundle.get(key);

                try {
                    // a missing value is not assigned to a primitive field
                    if (obj != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(this.target, obj);
                    }

                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
        }

        if (!StringUtils.isEmptyCollection(this.sharedPrefFields)) {
            Iterator iterator = this.sharedPrefFields.iterator();

            while (iterator.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) iterator.next();
                Field field = fieldInfo.getField();
                InjectPreferences preferences = (InjectPreferences) fieldInfo.getAnnotation();

                // The label is name() when set, otherwise the field name.
                String label = preferences.name();
                if (StringUtils.isEmpty(label)) {
                    label = field.getName();
                }

                // Each field gets its own preferences file, named from the target's full class
                // name and the label. For example, class a.b.LoginActivity with name token opens
                // "a.b.LoginActivity_token". mode() is passed as the file mode.
                String spKey = this.target.getClass().getName() + "_" + label;
                SharedPreferences sp = CoreContext.getApplication()
                        .getSharedPreferences(spKey, preferences.mode());

                try {
                    field.setAccessible(true);
                    // The field is overwritten on each call with a fresh lookup of the same file.
                    field.set(this.target, sp);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }

        if (!StringUtils.isEmptyCollection(this.serviceFields)) {
            Iterator iterator = this.serviceFields.iterator();

            while (iterator.hasNext()) {
                AnnotatedField fieldInfo = (AnnotatedField) iterator.next();
                Field field = fieldInfo.getField();
                Class fieldType = field.getType();
                // Matching is by the field's exact declared type. A type not listed here leaves
                // obj null, and that null is still written to the field.
                Object obj = null;
                if (fieldType == WindowManager.class) {
                    // The names passed are the string values of the Context service-name
                    // constants.
                    obj = CoreContext.getApplication().getSystemService("window");
                } else if (fieldType == LayoutInflater.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("layout_inflater");
                } else if (fieldType == ActivityManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("activity");
                } else if (fieldType == PowerManager.class) {
                    obj = CoreContext.getApplication().getSystemService("power");
                } else if (fieldType == AlarmManager.class) {
                    obj = CoreContext.getApplication().getSystemService("alarm");
                } else if (fieldType == NotificationManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("notification");
                } else if (fieldType == KeyguardManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("keyguard");
                } else if (fieldType == LocationManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("location");
                } else if (fieldType == SensorManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("sensor");
                } else if (fieldType == StorageManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("storage");
                } else if (fieldType == Vibrator.class) {
                    obj = CoreContext.getApplication().getSystemService("vibrator");
                } else if (fieldType == ConnectivityManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("connectivity");
                } else if (fieldType == WifiManager.class) {
                    obj = CoreContext.getApplication().getSystemService("wifi");
                } else if (fieldType == AudioManager.class) {
                    obj = CoreContext.getApplication().getSystemService("audio");
                } else if (fieldType == TelephonyManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("phone");
                } else if (fieldType == InputMethodManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("input_method");
                } else if (fieldType == DownloadManager.class) {
                    obj = CoreContext.getApplication()
                            .getSystemService("download");
                }

                try {
                    field.setAccessible(true);
                    field.set(this.target, obj);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }
        }

    }
}
