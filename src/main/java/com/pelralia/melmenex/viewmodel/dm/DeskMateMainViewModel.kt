package com.pelralia.melmenex.viewmodel.dm

/**
 * Declared with no body, so it has only the default constructor.
 */
class DeskMateMainViewModel
