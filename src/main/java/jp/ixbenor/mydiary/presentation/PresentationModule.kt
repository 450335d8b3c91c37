/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package jp.ixbenor.mydiary.presentation

import dagger.Module

@Module
abstract class PresentationModule {

}
