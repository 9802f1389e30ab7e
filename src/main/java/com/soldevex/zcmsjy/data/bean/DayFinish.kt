package com.soldevex.zcmsjy.data.bean

/**
 * A calendar mark: the day of the month, with the lessons it has and those finished.
 */
class DayFinish(var day: Int, var all: Int, var finish: Int)
