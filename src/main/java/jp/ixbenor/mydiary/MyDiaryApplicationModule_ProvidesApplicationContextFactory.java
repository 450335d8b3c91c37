/*
 * Gives Dagger the module's application Context. Each get call asks the module again through the
 * static helper, and this factory keeps no cached copy.
 */
package jp.ixbenor.mydiary;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyDiaryApplicationModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final MyDiaryApplicationModule module;

  public MyDiaryApplicationModule_ProvidesApplicationContextFactory(MyDiaryApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static MyDiaryApplicationModule_ProvidesApplicationContextFactory create(MyDiaryApplicationModule module) {
    return new MyDiaryApplicationModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(MyDiaryApplicationModule instance) {
    // The provider is not marked nullable, so a null from the module fails here with the message
    // shown instead of being injected.
    return Preconditions.checkNotNull(instance.providesApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
