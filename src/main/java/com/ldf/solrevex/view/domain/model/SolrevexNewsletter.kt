/*
 * Newsletter singleton built with 3 and the key newsletter_solrevex.
 */
package com.ldf.solrevex.view.domain.model

object SolrevexNewsletter: Newsletter(3, "newsletter_solrevex")
