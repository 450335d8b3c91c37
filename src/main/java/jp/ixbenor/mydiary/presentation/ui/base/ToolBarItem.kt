package jp.ixbenor.mydiary.presentation.ui.base
