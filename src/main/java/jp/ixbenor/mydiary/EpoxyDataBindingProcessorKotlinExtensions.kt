/*
 * Extension functions for Epoxy model-building blocks: each creates a timeline binding model,
 * applies the caller's builder lambda to it, then adds it to the collector.
 */
package jp.ixbenor.mydiary

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.timeline(modelInitializer: TimelineBindingModelBuilder.() -> Unit) {
  add(TimelineBindingModel_().apply(modelInitializer))
}

fun ModelCollector.timelineAdview(modelInitializer: TimelineAdviewBindingModelBuilder.() -> Unit) {
  add(TimelineAdviewBindingModel_().apply(modelInitializer))
}

fun ModelCollector.timelineHeader(modelInitializer: TimelineHeaderBindingModelBuilder.() -> Unit) {
  add(TimelineHeaderBindingModel_().apply(modelInitializer))
}
