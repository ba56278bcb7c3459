package com.belrorix.loginkit.internal.dagger.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per login component.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginScope {
}
