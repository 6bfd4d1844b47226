/*
 * A singleton Newsletter built from the arguments 4 and "newsletter_bons_plans".
 */
package com.ldf.gulli.view.domain.model

import com.ldf.solrevex.view.domain.model.Newsletter

object PartnersNewsletter : Newsletter(4, "newsletter_bons_plans")
