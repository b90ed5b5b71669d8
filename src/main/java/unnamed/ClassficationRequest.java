package unnamed;

/**
 * Type of the request fields of BaseClassficationFragment (threeRequest, brandRequest,
 * placeRequest), which nothing assigns.
 */
public class ClassficationRequest {
}
