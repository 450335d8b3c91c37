/*
 * Marker type for Epoxy data binding configuration; it declares no members.
 */
package jp.ixbenor.mydiary.presentation.ui.home.timeline

interface EpoxyDataBindingConfig
