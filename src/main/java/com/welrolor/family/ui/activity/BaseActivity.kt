package com.welrolor.family.ui.activity

import dagger.android.support.DaggerAppCompatActivity

/**
 * Base of MealPlannerOfTheDayActivity. Its AndroidInjector is set through
 * DaggerAppCompatActivity_MembersInjector, and onCreate injects the subclass.
 */
abstract class BaseActivity : DaggerAppCompatActivity()
