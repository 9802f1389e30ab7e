package com.soldevex.zcmsjy.ui.main.selection.course

/**
 * The subject-package store (科目包库) that the course detail opens is the course catalogue.
 */
typealias MyStorekaipackActivity = CourseActivity
