/*
 * Map key annotation that lets Dagger bind each ViewModel provider into a map keyed by its class,
 * which is the map ViewModelFactory consumes.
 */
package jp.ixbenor.mydiary.presentation.ui.base

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.reflect.KClass

@MapKey
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
