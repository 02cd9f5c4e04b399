package com.velsania.app.beat;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

/**
 * Runs the tests marked {@link AsParagWarRoom} as the app com.velsania.beat.paragwarroom (Robolectric
 * takes the package from the resource APK: the pom builds one under that name), the others as this build.
 */
public class AppRunner extends RobolectricTestRunner {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface AsParagWarRoom {
    }

    private boolean paragWarRoom;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected List<FrameworkMethod> getChildren() {
        List<FrameworkMethod> children = super.getChildren();
        paragWarRoom = true;
        List<FrameworkMethod> asParag = super.getChildren();
        paragWarRoom = false;
        for (int i = 0; i < children.size(); i++)
            if (children.get(i).getAnnotation(AsParagWarRoom.class) != null) children.set(i, asParag.get(i));
        return children;
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        if (paragWarRoom)
            properties.setProperty("android_resource_apk",
                    Paths.get(properties.getProperty("android_resource_apk")).resolveSibling("paragwarroom.ap_").toString());
        return properties;
    }
}
