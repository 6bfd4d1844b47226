/*
 * Maps a remote PackageDTO to the domain Package and replaces each missing field with an empty
 * string, so the result never holds null fields.
 */
package app.mapper;

import com.ldf.solrevex.view.data.remote.dto.PackageDTO;

public abstract class PackageMapper {

    public static final com.ldf.gulli.view.domain.model.Package toMobile(PackageDTO dto) {
        // A null dto leaves all five locals null, so the result is a Package of five empty strings
        // rather than an exception.
        String filename = dto != null ? dto.getFilename() : null;
        String originalFilename = dto != null ? dto.getOriginalFilename() : null;
        String filepath = dto != null ? dto.getFilepath() : null;
        String mimeType = dto != null ? dto.getMimeType() : null;
        String cdnHost = dto != null ? dto.getCdnHost() : null;
        // Each null field is replaced on its own, so a dto with only a filename keeps that
        // filename and gets empty strings elsewhere.
        return new com.ldf.gulli.view.domain.model.Package(
                filename == null ? "" : filename,
                originalFilename == null ? "" : originalFilename,
                filepath == null ? "" : filepath,
                mimeType == null ? "" : mimeType,
                cdnHost == null ? "" : cdnHost);
    }
}
