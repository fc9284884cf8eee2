/*
 * Adds nothing to BaseViewModel and keeps only its inherited behavior.
 */
package com.pelralia.melmenex.viewmodel

import com.pelralia.melmenex.base.BaseViewModel

class RegisterSuccessViewModel : BaseViewModel()
