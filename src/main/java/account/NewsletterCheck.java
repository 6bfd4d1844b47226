/*
 * Answers, for one user, whether hasNewsletter holds for a fixed newsletter singleton chosen by
 * the kind given at construction. The answer is returned as the callback's value.
 */
package account;

import kotlin.jvm.functions.Function0;
import com.ldf.solrevex.view.domain.model.SolrevexNewsletter;
import com.ldf.gulli.view.domain.model.PartnersNewsletter;
import com.ldf.solrevex.view.domain.model.User;

public final class NewsletterCheck implements Function0 {
    public final int kind;
    public final User user;

    public NewsletterCheck(User user, int n) {
        this.kind = n;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        // Kind 0 checks the Solrevex newsletter. Any other kind checks the partners newsletter.
        switch (this.kind) {
            default: {
                PartnersNewsletter object = PartnersNewsletter.INSTANCE;
                return this.user.hasNewsletter(object);
            }
            // Case 0 has an empty body, so it exits the switch and reaches the check below.
            case 0: 
        }
        SolrevexNewsletter object = SolrevexNewsletter.INSTANCE;
        return this.user.hasNewsletter(object);
    }
}
