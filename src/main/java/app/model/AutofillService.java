/*
 * Holds a RecommendationService and, on accept, casts its argument to
 * PrintedPdfDocument.Application and passes it that service; dispose does nothing.
 */
package app.model;

final class AutofillService implements AppGlobals.StateListAnimator {
    final RecommendationService service;

    @Override
    public final void accept(java.lang.Object obj) {
        ((PrintedPdfDocument.Application) obj).IconCompatParcelizer(this.service);
    }

    AutofillService(RecommendationService recommendationService) {
        this.service = recommendationService;
    }

    @Override
    public final void dispose() {
    }
}
