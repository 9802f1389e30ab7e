package com.soldevex.zcmsjy.data.bean

/**
 * A local file shown in "my files": its name and absolute path.
 */
class DocumentDisplayBean(var name: String, var file: String)
