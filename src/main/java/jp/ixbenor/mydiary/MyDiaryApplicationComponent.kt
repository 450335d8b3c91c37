/*
 * Singleton-scoped Dagger component joining the domain, infra, tracker, presentation, view-model
 * and application modules; it exposes its injection methods through PresentationComponent.
 */
package jp.ixbenor.mydiary

import dagger.Component
import javax.inject.Singleton
import jp.ixbenor.mydiary.domain.DomainModule
import jp.ixbenor.mydiary.infra.InfraModule
import jp.ixbenor.mydiary.infra.TrackerModule
import jp.ixbenor.mydiary.presentation.PresentationComponent
import jp.ixbenor.mydiary.presentation.PresentationModule
import jp.ixbenor.mydiary.presentation.ViewModelModule

@Singleton
@Component(modules = [
    DomainModule::class,
    InfraModule::class,
    TrackerModule::class,
    PresentationModule::class,
    ViewModelModule::class,
    MyDiaryApplicationModule::class]
)
interface MyDiaryApplicationComponent : PresentationComponent
